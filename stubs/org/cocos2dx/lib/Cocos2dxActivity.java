// Stand-in for Cocos2d-x's host activity: the engine's native game is not here, so it draws nothing.
package org.cocos2dx.lib;

import android.support.v4.app.FragmentActivity;

public class Cocos2dxActivity extends FragmentActivity {
}
