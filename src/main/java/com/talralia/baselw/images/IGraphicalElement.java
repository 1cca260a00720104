/*
 * Calls a scene element answers: load art by index, start, stop.
 */
package com.talralia.baselw.images;

public interface IGraphicalElement {

	void loadResources(int imageIndex);

	void startElement();

	void stopElement();
}
