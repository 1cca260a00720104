/*
 * Stand-in for AndEngine's VertexBufferObjectManager. There is no GL here: it holds no buffers.
 */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
