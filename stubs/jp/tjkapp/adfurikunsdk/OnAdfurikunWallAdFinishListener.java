// Stand-in for the Adfurikun SDK's ad wall listener.
package jp.tjkapp.adfurikunsdk;

public interface OnAdfurikunWallAdFinishListener {

	void onAdfurikunWallAdClose();

	void onAdfurikunWallAdError(int err);
}
