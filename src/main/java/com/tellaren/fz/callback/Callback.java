/*
 * Single no-argument, no-result action that callers invoke through execute.
 */
package com.tellaren.fz.callback;

public interface Callback {
	public void execute();
}
