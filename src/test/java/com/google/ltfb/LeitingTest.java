/*
 * Runs the game activity under Robolectric and checks its launch, its purchases, its back-button
 * prompt and its billing teardown. Each test starts the activity with launch(). It reads or sets
 * EgameFee's static fields by reflection through fee(). It then drains the main looper through
 * idle(), which also captures System.out so the billing calls' printed lines can be compared as
 * text. The after-test hook restores System.out and clears paid, because that static flag would
 * otherwise carry into later tests.
 */
package com.google.ltfb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.belredex.EgameFee;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LeitingTest {
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	/** Starts the game as a launcher does: from the package's launch intent. */
	private ActivityController<? extends Activity> launch() throws Exception {
		// If the manifest declares no launcher activity, the intent is null and this throws;
		// setup() drives the activity through create, start, resume and visible.
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
	}

	/** The billing stand-in's own state, which only tests reach. */
	private static Field fee(String name) throws Exception {
		Field field = EgameFee.class.getDeclaredField(name);
		// Needed because the fields are package-private in another package.
		field.setAccessible(true);
		return field;
	}

	/** Runs what the main looper holds and returns what was printed meanwhile. */
	private String idle() {
		out.reset();
		// An exception from a queued task skips the restore below, so unpaid() restores System.out
		// again.
		System.setOut(new PrintStream(out, true));
		// Runs every task queued on the paused main looper, so posted work such as dialogs and
		// billing results appears only after this call.
		shadowOf(Looper.getMainLooper()).idle();
		System.setOut(stdout);
		return out.toString();
	}

	@After
	public void unpaid() throws Exception {
		System.setOut(stdout);
		// Without this reset, a test that sets paid would make later purchases succeed.
		fee("paid").set(null, false);
	}

	@Test
	public void startsFromLauncher() throws Exception {
		leiting game = (leiting) launch().get();
		assertSame(game, leiting.getInstance());
		ViewGroup content = game.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
	}

	@Test
	public void buyingChargesTheItemAndReportsTheResult() throws Exception {
		leiting game = (leiting) launch().get();
		// Output is expected only during idle() after the join, so the work started on this thread
		// must reach the billing call through the main looper.
		Thread thread = new Thread(() -> game.requestSDK(3, 7));
		thread.start();
		thread.join();
		// With paid false, request 3 charges fee "2" and the billing answers with the failure
		// callback.
		assertEquals("payBySms 2 冲刺 获得4个冲刺\negameFeeFailed\n", idle());

		fee("paid").set(null, true);
		// Once paid is set, request 8 reaches the success callback, and its arguments stay in
		// requestid and mtype.
		game.requestSDK(8, 2);
		assertEquals("payBySms 15 土豪金礼包 获得10个炸弹，10个护盾，10个冲刺,40000金币\negameFeeSucceed\n", idle());
		assertEquals(8, game.requestid);
		assertEquals(2, game.mtype);

		game.requestSDK(0, 1);
		// Request 0 prints nothing, so it starts no charge.
		assertEquals("", idle());
	}

	@Test
	public void backButtonAsksBeforeQuitting() throws Exception {
		leiting game = (leiting) launch().get();
		game.backButton();
		// The prompt is posted, not shown at once.
		assertNull(ShadowAlertDialog.getLatestDialog());
		idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("是否退出游戏", shadowOf(dialog).getMessage().toString());
		assertEquals("是", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// Choosing the negative button closes the prompt and leaves the activity running.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());
	}

	@Test
	public void destroyingLetsTheBillingListenerGo() throws Exception {
		ActivityController<? extends Activity> controller = launch();
		assertNotNull(fee("listener").get(null));
		// The listener is set by EgameFee.init during launch and cleared only by
		// EgameFee.onDestroy, so destroying must reach that call.
		controller.pause().stop().destroy();
		assertNull(fee("listener").get(null));
	}
}
