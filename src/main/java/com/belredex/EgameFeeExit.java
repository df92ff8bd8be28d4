package com.belredex;

/**
 * Lets the game shut down the fee module or dismiss its dialog.
 */
public interface EgameFeeExit {
	/**
	 * @apiNote 关闭计费
	 * @function 提供接口给游戏在需要的时候关闭计费模块
	 */
	public void exit();
	/**
	 * @apiNote 关闭计费对话框
	 */
	public void cancel();
}
