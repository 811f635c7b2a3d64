/*
 * Robolectric tests of the feedback form built from an action group. They cover text fields with a
 * counter, check box lists, linked province and city spinners, camera photos, picked files,
 * required fields and a group's action row. Each test opens the form, closes its opening message
 * and finds views in the content layout. Submissions are read back from the stub server's
 * formSubmissions list.
 */
package cn.ralrotra.client3373897;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import server.StubServer;
import unnamed.ActionGroup;

@RunWith(RobolectricTestRunner.class)
public class ActionFormTest extends DetailTestSupport {
	private BaseActivity activity;

	/** Opens the feedback form and closes the message it opens with. */
	private void openForm(int zone, String message) throws Exception {
		// The form opens with a message dialog, which must be seen and closed before the form's
		// own views are used.
		activity = open(item(2, zone, 0, ""));
		waitFor(() -> message.equals(dialogMessage()));
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		layout(activity);
	}

	/**
	 * Text fields come in on-screen order. For form 501 the first is the name and the second is
	 * the remark, as the assertions show.
	 */
	private ArrayList<EditText> fields() {
		return find(activity.contentLayout, EditText.class);
	}

	/**
	 * Matches a button by its exact text. Null means no such button is showing, which the photo
	 * and file tests check for.
	 */
	private Button button(String text) {
		for (Button button : find(activity.contentLayout, Button.class))
			if (button.getText().toString().equals(text))
				return button;
		return null;
	}

	private void submit() {
		button("Submit").performClick();
	}

	/** Takes a photo of the given size, written where the form asked the camera to write it. */
	private void takePhoto(int size) throws Exception {
		// The form must ask the camera through an image-capture intent with request code 1 and an
		// output Uri.
		button("Take a photo").performClick();
		ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		assertEquals(1, capture.requestCode);
		// The test writes the bytes itself at the path the form chose, then reports success, as a
		// camera app would.
		Files.write(new File(((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), new byte[size]);
		shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
	}

	/**
	 * The wait asks for exactly one stored submission, so a second send would keep it from ever
	 * succeeding.
	 */
	private static JSONObject submission() throws Exception {
		// and the app has shown the answer's list of next actions, so that it pops up in no later test
		waitFor(() -> StubServer.data.optJSONArray("formSubmissions").length() == 1 && ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
		return StubServer.data.getJSONArray("formSubmissions").getJSONObject(0);
	}

	private static JSONObject submitted() throws Exception {
		return submission().getJSONObject("values");
	}

	@Test
	public void aFilledFormIsStoredAndItsAnswerOffersTheNextActions() throws Exception {
		// a second list of options keeps its own checked values
		StubServer.data.getJSONObject("actionGroups").getJSONObject("501").getJSONArray("formItems").put(new JSONObject("{key: 'visits', title: 'Visits', type: 2, options: [{value: 'w', label: 'Weekly'}]}"));
		openForm(501, "Tell us about your visit");
		fields().get(0).setText("Amy");
		fields().get(1).setText("Great");
		// The counter tracks the remark: "Great" has 5 characters.
		assertEquals("5 chars", ((TextView) activity.findViewById(R.id.action_comment_counter)).getText().toString());
		ArrayList<CheckBox> boxes = find(activity.contentLayout, CheckBox.class);
		boxes.get(1).performClick();
		boxes.get(0).performClick();
		boxes.get(2).performClick();
		boxes.get(2).performClick();
		boxes.get(3).performClick();
		submit();
		JSONObject values = submitted();
		assertEquals("Amy", values.getString("name"));
		assertEquals("Great", values.getString("remark"));
		// Checked values join in click order, each followed by a comma. Boxes 1 then 0 give
		// "11,1,", and box 2, checked then unchecked, adds nothing.
		assertEquals("11,1,", values.getString("likes"));
		assertEquals("w,", values.getString("visits"));
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
		AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Thanks, your feedback is saved", shadowOf(answer).getTitle().toString());
		assertEquals("Comments", shadowOf(answer).getItems()[0].toString());
		shadowOf(answer).clickOnItem(2);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theCityListFollowsTheChosenProvince() throws Exception {
		openForm(501, "Tell us about your visit");
		final Spinner province = find(activity.contentLayout, Spinner.class).get(0);
		final Spinner city = find(activity.contentLayout, Spinner.class).get(1);
		// The city list starts with two cities. Choosing the second province reloads it with a
		// single city.
		waitFor(() -> city.getAdapter() != null && city.getAdapter().getCount() == 2);
		province.setSelection(1);
		layout(activity);
		waitFor(() -> city.getAdapter().getCount() == 1);
		assertEquals("Hangzhou", city.getAdapter().getItem(0));
		fields().get(0).setText("Amy");
		submit();
		JSONObject values = submitted();
		assertEquals("zj", values.getString("province"));
		assertEquals("hz", values.getString("city"));
	}

	@Test
	public void aCameraPhotoCanBeRemovedOrSentWholeWithTheForm() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		openForm(501, "Tell us about your visit");
		fields().get(0).setText("Amy");
		takePhoto(10);
		// While a photo is held, the take button gives way to a remove button. Removing the photo
		// brings the take button back for the second photo.
		assertNull(button("Take a photo"));
		button("Remove photo").performClick();
		assertNull(button("Remove photo"));
		takePhoto(70000);
		submit();
		JSONObject photo = submission().getJSONObject("files").getJSONObject("photo");
		assertEquals("camera.jpg", photo.getString("name"));
		assertEquals(70000, photo.getInt("size"));
	}

	@Test
	public void aPickedFileCanBeViewedRemovedOrSentWithTheForm() throws Exception {
		openForm(501, "Tell us about your visit");
		fields().get(0).setText("Amy");
		// The file is picked twice; the first is removed and the second is kept for submission.
		for (int i = 0; i < 2; i++) {
			button("Pick a file").performClick();
			ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
			assertEquals(FileListActivity.class.getName(), pick.intent.getComponent().getClassName());
			File tea = new File(Environment.getExternalStorageDirectory(), "tea.jpg");
			Files.write(tea.toPath(), new byte[5]);
			shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new android.content.Intent().setData(Uri.fromFile(tea)));
			if (i == 0) {
				button("Remove file").performClick();
				assertNull(button("Remove file"));
			}
		}
		((android.view.ViewGroup) button("Remove file").getParent()).getChildAt(0).performClick();
		assertEquals("visit", shadowOf(activity).getNextStartedActivity().getStringExtra("SourceID"));
		submit();
		// A picked file is sent by name among the values, while the camera photo travels under
		// files.
		assertEquals("tea.jpg", submitted().getString("photo"));
	}

	@Test
	public void aRequiredFieldLeftEmptyIsRefused() throws Exception {
		openForm(501, "Tell us about your visit");
		submit();
		// The refusal is a dialog naming the missing field, and nothing reaches the server.
		waitFor(() -> "Name is required".equals(dialogMessage()));
		assertEquals(0, StubServer.data.getJSONArray("formSubmissions").length());
	}

	@Test
	public void aGroupsActionRowOpensItsAction() throws Exception {
		openForm(502, "Your feedback");
		// In group 502 the first button is its action row. It starts a screen for result carrying
		// the form as an ActionGroup, with zone 501.
		find(activity.contentLayout, Button.class).get(0).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		android.content.Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
		ActionGroup form = (ActionGroup) started.getSerializableExtra("ApiFormShowList");
		assertEquals(501, started.getIntExtra("ZID", 0));
		assertEquals(form.message + form.items.size(), 6, form.formItems.size());
	}
}
