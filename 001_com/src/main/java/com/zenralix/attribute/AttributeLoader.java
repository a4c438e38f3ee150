/*
 * Declares a load step that reports through an AttributeSource.AttributeCallback, and a cancel
 * step.
 */
package com.zenralix.attribute;

public interface AttributeLoader
{
	void load(AttributeSource.AttributeCallback callback);

	void cancel();
}
