/*
 * Stand-in for AndEngine's IEntityModifier: changes an entity as time passes.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public interface IEntityModifier {

	/** @return the part of pSecondsElapsed that it used; less once it finishes */
	float onUpdate(float pSecondsElapsed, Entity pEntity);

	boolean isFinished();

	void reset();
}
