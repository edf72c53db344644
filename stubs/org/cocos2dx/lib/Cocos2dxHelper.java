// Stand-in for Cocos2d-x's helper: there is no native engine process to end, so it does nothing.
package org.cocos2dx.lib;

public class Cocos2dxHelper {

	/**
	 * Cocos2d-x kills the app's process here; this stub just returns.
	 */
	public static void terminateProcess() {
	}
}
