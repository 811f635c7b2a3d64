/*
 * Builds a server-defined action form inside a scroll view and submits it. setup creates the
 * layout, routes the activity's results here and posts an ActionViewBuilder to build the form.
 * addFormItem records each text, comment and list field in formFields, while check boxes and the
 * two image pickers keep their state elsewhere in this view. handleButtonClick turns all of that
 * into URL parameters plus an optional body, sends it on a worker thread and handles the answer on
 * the main thread through handler. getFetchRunnable reloads the group and rebuilds the form from
 * scratch.
 */
package cn.ralrotra.client3373897.view;

import java.io.File;
import java.io.FileInputStream;
import java.net.URLEncoder;
import java.util.ArrayList;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import unnamed.ActionClearImageListener;
import unnamed.ActionDialogClickListener;
import unnamed.ActionFileChooserListener;
import unnamed.ActionFormItem;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionItemLayout;
import unnamed.ActionLauncher;
import unnamed.ActionMenuData;
import unnamed.ActionRemoveImageListener;
import unnamed.ActionResultCallback;
import unnamed.ActionViewBuilder;
import unnamed.ActivityResultHandler;
import unnamed.ApiClient;
import unnamed.CameraCaptureListener;
import unnamed.CatalogOption;
import unnamed.CatalogSpinnerListener;
import unnamed.CharCountWatcher;
import unnamed.CheckBoxLayout;
import unnamed.CheckBoxSelectionListener;
import unnamed.CommentInputLayout;
import unnamed.DisplayUtil;
import unnamed.FormField;
import unnamed.HttpClient;
import unnamed.IgnoreEditorActionListener;
import unnamed.ImagePreviewClickListener;
import unnamed.LoadingDialog;
import unnamed.ServerUrls;
import unnamed.StringPair;

/**
 * An action form: the fields of its ActionGroup (text, comment box, check boxes, lists that
 * depend on the list before them, a photo from the camera) and its buttons, which send the values to the server; or, in
 * another mode, the group's action. Results of the screens it starts wait until it is built.
 */
public class ActionView extends LinearLayout {
	/**
	 * A main-thread handler: worker threads post their results through it, and setup posts the
	 * first build through it.
	 */
	public Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem actionItem;
	private ActionGroup actionGroup;
	private LinearLayout formLayout;
	/**
	 * FormField entries in the order the fields were added. buildForm relies on this order to pair
	 * each list with the list before it.
	 */
	private final ArrayList formFields = new ArrayList();
	/**
	 * StringPair entries, each sent as an extra key=value pair. It is cleared together with the
	 * form on reload.
	 */
	private final ArrayList selectedValues = new ArrayList();
	private Dialog loadingDialog;
	private View emptyView;
	private View imageContainer;
	private ImageView imagePreview;
	/**
	 * The photo item's key. Both the camera photo and the picked file are sent under it.
	 */
	private String photoKey;
	/**
	 * When non-null, the photo's file name goes in the URL and its content goes in the POST body.
	 */
	private Uri cameraUri;
	/** The picked file and its preview. */
	private Uri fileUri;
	private final ImagePreview filePreview = new ImagePreview();
	private boolean formBuilt;
	/**
	 * An activity result can be held here with its code and data; these fields are reached only
	 * through the static accessors.
	 */
	private boolean pendingResult;
	private int pendingRequestCode;
	private int pendingResultCode;
	private Intent pendingResultData;

	/** A picked file's preview: its image and the layout around it. */
	public static class ImagePreview {
		public ImageView imageView;
		public View imageLayout;
	}

	public ActionView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, ActionItem item, ActionGroup group, int shareType) {
		this.activity = activity;
		actionItem = item;
		actionGroup = group;
		loadingDialog = LoadingDialog.create(activity);
		ScrollView scroll = new ScrollView(activity);
		formLayout = new LinearLayout(activity);
		formLayout.setOrientation(VERTICAL);
		scroll.addView(formLayout);
		addView(scroll, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Routes the activity's results to this view.
		activity.activityResultListener = new ActivityResultHandler(this);
		// Posted rather than run directly, so the form is built on a later pass of the main loop
		// after setup returns.
		handler.post(new ActionViewBuilder(this));
	}

	/** The camera (request 1) has written its picture to the file CameraCaptureListener named. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 3 gives a picked file's URI in data. It is kept for submission, loaded into the
		// file preview, and the preview row is shown.
		if (requestCode == 3) {
			fileUri = data.getData();
			activity.imageLoader.loadImage(activity, fileUri.getPath(), filePreview.imageView, filePreview.imageView.getWidth(), filePreview.imageView.getHeight(), null, 0);
			filePreview.imageLayout.setVisibility(VISIBLE);
		}
		// Any request other than 1 stops here, after the request-3 branch above.
		if (requestCode != 1)
			return;
		// The camera result carries no URI, so the path is rebuilt from external storage and the
		// package name. It must match the file the camera was told to write.
		cameraUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Android/data/" + activity.getPackageName() + "/files/camera.jpg"));
		activity.imageLoader.loadImage(activity, cameraUri.getPath(), imagePreview, imagePreview.getWidth(), imagePreview.getHeight(), null, 0);
		// Hides the take-photo button and shows the photo preview row in its place.
		emptyView.setVisibility(GONE);
		imageContainer.setVisibility(VISIBLE);
	}

	/** Adds the field for the item: its label, then the view that edits it. */
	public static void addFormItem(ActionView view, LinearLayout layout, ActionFormItem item, int index) {
		TextView label = new TextView(view.activity);
		label.setText(item.title);
		layout.addView(label);
		// The type picks the editor, and any type not listed falls through to a plain text field.
		switch (item.type) {
		case ActionFormItem.COMMENT:
			CommentInputLayout comment = new CommentInputLayout(view, view.activity);
			comment.input.addTextChangedListener(new CharCountWatcher(view, comment));
			comment.input.setText(item.value);
			layout.addView(comment);
			// The comment box's inner input is the view that is read on submit; no option list is
			// attached.
			view.formFields.add(new FormField(comment.input, item, null));
			break;
		case ActionFormItem.CHECKBOX:
			// Check boxes add nothing to formFields, so handleButtonClick never reads them
			// directly. Each box carries its CatalogOption as a tag for CheckBoxSelectionListener.
			for (Object option : item.options) {
				CheckBoxLayout box = new CheckBoxLayout(view, view.activity);
				box.checkBox.setText(((CatalogOption) option).label);
				box.checkBox.setTag(option);
				box.checkBox.setOnCheckedChangeListener(new CheckBoxSelectionListener(view, item));
				layout.addView(box);
			}
			break;
		case ActionFormItem.SPINNER:
			Spinner spinner = new Spinner(view.activity);
			ArrayList labels = new ArrayList();
			// Labels keep the order of the options, so a selected position indexes item.options
			// directly. handleButtonClick relies on this to look up the value it sends.
			for (Object option : item.options)
				labels.add(((CatalogOption) option).label);
			ArrayAdapter adapter = new ArrayAdapter(view.activity, R.layout.spinner_item, labels);
			adapter.setDropDownViewResource(R.layout.spinner_item);
			spinner.setAdapter(adapter);
			layout.addView(spinner);
			view.formFields.add(new FormField(spinner, item, item.options));
			break;
		case ActionFormItem.PHOTO:
			Button take = new Button(view.activity);
			take.setText(R.string.form_take_photo);
			take.setOnClickListener(new CameraCaptureListener(view));
			layout.addView(take);
			// The take button is the view that gets hidden once a photo arrives.
			view.emptyView = take;
			view.imagePreview = new ImageView(view.activity);
			// The photo and the file each get their own hidden preview row. onActivityResult shows
			// the matching row when a picture comes back.
			view.imageContainer = addPreview(view, layout, item, view.imagePreview, R.string.form_remove_photo, new ActionClearImageListener(view));
			Button pick = new Button(view.activity);
			pick.setText(R.string.form_pick_file);
			pick.setOnClickListener(new ActionFileChooserListener(view));
			layout.addView(pick);
			view.filePreview.imageView = new ImageView(view.activity);
			view.filePreview.imageLayout = addPreview(view, layout, item, view.filePreview.imageView, R.string.form_remove_file, new ActionRemoveImageListener(view));
			// Recorded for handleButtonClick, which uses this key for both the photo and the file.
			view.photoKey = item.key;
			break;
		default:
			EditText text = new EditText(view.activity);
			text.setText(item.value);
			text.setOnEditorActionListener(new IgnoreEditorActionListener(view));
			layout.addView(text);
			view.formFields.add(new FormField(text, item, null));
		}
	}

	/** Adds a hidden row of the image's preview, which a tap enlarges, and a button that removes it; returns the row. */
	private static View addPreview(ActionView view, LinearLayout layout, ActionFormItem item, ImageView image, int removeText, View.OnClickListener removeListener) {
		LinearLayout row = new LinearLayout(view.activity);
		// 80 dp converted to pixels for the current screen, which gives a square thumbnail.
		int size = DisplayUtil.dip2px(view.activity, 80F);
		row.addView(image, new LinearLayout.LayoutParams(size, size));
		image.setOnClickListener(new ImagePreviewClickListener(view, item));
		Button remove = new Button(view.activity);
		remove.setText(removeText);
		remove.setOnClickListener(removeListener);
		row.addView(remove);
		row.setVisibility(GONE);
		layout.addView(row);
		return row;
	}

	/** A list whose item names a catalog is filled from the list before it. */
	public static void buildForm(ActionView view) {
		FormField parent = null;
		// Walks the fields in insertion order and skips anything that is not a list; parent is the
		// last list seen.
		for (Object object : view.formFields) {
			FormField field = (FormField) object;
			if (!(field.view instanceof Spinner))
				continue;
			// A list with a non-empty catalogKey is driven by the selection in the previous list.
			// For example, with lists A, B (catalogKey set) and C (none), A gets a listener for B
			// and B gets none. A first list has no parent, so it is never driven.
			if (parent != null && field.item.catalogKey.length() > 0)
				((Spinner) parent.view).setOnItemSelectedListener(new CatalogSpinnerListener(view, field, parent));
			parent = field;
		}
	}

	/** The group's action as a row with its button. */
	public static void addFormGroup(ActionView view, LinearLayout layout, ActionGroup group) {
		ActionItemLayout row = new ActionItemLayout(view, view.activity);
		// Only the group's first item titles the button. The group needs at least one item, or
		// get(0) throws.
		row.actionButton.setText(((ActionItem) group.items.get(0)).title);
		row.actionButton.setOnClickListener(new ActionItemClickListener(view, group));
		layout.addView(row);
	}

	public static void performAction(ActionView view, BaseActivity activity, ActionItem item, String groupId) {
		// The item and group id go straight to ActionLauncher with no extra values.
		ActionLauncher.launchWithValue(activity, item, groupId, null, null);
	}

	/**
	 * Sends the form's values for the button's action. The server's message is shown; the actions
	 * it offers next are listed with Refresh and Close.
	 */
	public static void handleButtonClick(final ActionView view, Context context, final ActionItem button, ArrayList formItems) {
		// Collects every field as &key=value with both sides URL-encoded, so the values can follow
		// the fixed query parameters.
		StringBuilder values = new StringBuilder();
		for (Object object : view.formFields) {
			FormField field = (FormField) object;
			// A list with nothing selected (position -1) is left out rather than sent empty.
			if (field.view instanceof Spinner && ((Spinner) field.view).getSelectedItemPosition() < 0)
				continue;
			// A list sends its option's value, not its label. Every other field here is an
			// EditText, so the cast holds for text and comment fields.
			String value = field.view instanceof Spinner ? ((CatalogOption) field.options.get(((Spinner) field.view).getSelectedItemPosition())).value
					: ((EditText) field.view).getText().toString();
			values.append("&").append(URLEncoder.encode(field.item.key)).append("=").append(URLEncoder.encode(value));
		}
		for (Object object : view.selectedValues)
			values.append("&").append(URLEncoder.encode(((StringPair) object).first)).append("=").append(URLEncoder.encode(((StringPair) object).second));
		// Only the file names go in the URL; the file contents follow in the body.
		if (view.cameraUri != null)
			values.append("&").append(URLEncoder.encode(view.photoKey)).append("=").append(URLEncoder.encode(view.cameraUri.getLastPathSegment()));
		if (view.fileUri != null)
			values.append("&").append(URLEncoder.encode(view.photoKey)).append("=").append(URLEncoder.encode(view.fileUri.getLastPathSegment()));
		// Example: with ZID 5, ActionID 7, SourceID 9 and one field key=a, the query reads
		// ?ZID=5&ActionID=7&SourceID=9&key=a. actionParam and the common parameters are then
		// appended without encoding.
		final String url = ServerUrls.getServerUrl(context, button.server) + "/action/ActionSubmit." + ServerUrls.pageExtension + "?ZID=" + button.zid
				+ "&ActionID=" + button.actionId + "&SourceID=" + URLEncoder.encode(view.actionItem.sourceId) + values + button.actionParam
				+ ServerUrls.getCommonParams(context);
		// Captured now, so the worker thread sees the URIs as they were when the button was
		// pressed.
		final Uri[] files = { view.cameraUri, view.fileUri };
		// Shown on the main thread. The posted result runnable dismisses it on every outcome,
		// failure included.
		view.loadingDialog.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Stays null after any exception, and the main thread then reports a server error.
				ActionGroup answer = null;
				try {
					// The photo and the picked file themselves go in the body, under the key and "File".
					StringBuilder body = new StringBuilder();
					for (Uri file : files)
						if (file != null)
							body.append("&").append(URLEncoder.encode(view.photoKey + "File")).append("=")
									.append(URLEncoder.encode(Base64.encodeToString(HttpClient.readAll(new FileInputStream(file.getPath())), Base64.NO_WRAP)));
					// An empty body means no files, so HttpClient.request is used. Otherwise the
					// encoded contents go by HttpClient.post.
					answer = new ActionGroup((body.length() == 0 ? HttpClient.request(view.activity, url, 0, false, false) : HttpClient.post(view.activity, url, body.toString())).json);
				} catch (Exception e) {
					ApiClient.logError("ActionView", url, e);
				}
				final ActionGroup result = answer;
				// Views may only be touched on the main thread, so the outcome is handed back
				// through handler.
				view.handler.post(new Runnable() {
					@Override
					public void run() {
						view.loadingDialog.dismiss();
						// Checks run in order: no answer, then a server failure, then success with
						// no follow-up actions (refresh), then a choice of next actions.
						if (result == null)
							ActionLauncher.showError(view.activity, view.activity.getString(R.string.st_server_err), null);
						else if (!result.status.success)
							ActionLauncher.showError(view.activity, result.status.message, result.status);
						else if (result.status.items.isEmpty())
							new ActionResultCallback(view, result).refresh();
						else
							showActions(view, result);
					}
				});
			}
		}).start();
	}

	private static void showActions(ActionView view, ActionGroup result) {
		ActionMenuData menu = result.status;
		// Two extra slots hold Refresh and Close after the server's actions. For example, 3
		// actions give 5 labels, with Refresh at index 3 and Close at index 4. The click listener
		// receives this same array.
		CharSequence[] labels = new CharSequence[menu.items.size() + 2];
		for (int i = 0; i < menu.items.size(); i++)
			labels[i] = menu.items.get(i).title;
		labels[labels.length - 2] = view.activity.getString(R.string.refresh);
		labels[labels.length - 1] = view.activity.getString(R.string.dialog_close);
		new AlertDialog.Builder(view.activity).setTitle(result.message).setItems(labels, new ActionDialogClickListener(view, menu, labels)).show();
	}

	/** Fetches the group again and builds the form anew. */
	public static Runnable getFetchRunnable(final ActionView view) {
		// Meant to run off the main thread. The fetch blocks, and only the rebuild is posted back
		// through handler.
		return new Runnable() {
			@Override
			public void run() {
				try {
					final ActionGroup group = ApiClient.fetchActionGroup(view.activity, view.actionItem.zid, view.actionItem.actionId, view.actionItem.sourceId, view.actionItem.actionParam, view.actionItem, true);
					view.handler.post(new Runnable() {
						@Override
						public void run() {
							view.loadingDialog.dismiss();
							view.actionGroup = group;
							// Old views and both value lists are cleared before the build, so the
							// new form neither appends to nor submits stale fields.
							view.formLayout.removeAllViews();
							view.formFields.clear();
							view.selectedValues.clear();
							// Called directly rather than posted, because this already runs on the
							// main thread.
							new ActionViewBuilder(view).run();
						}
					});
				} catch (Exception e) {
					ApiClient.logError("ActionView", "reload", e);
					// On failure the dialog closes and the current form stays as it was.
					view.loadingDialog.dismiss();
				}
			}
		};
	}

	/**
	 * Static accessors that give the helper listener classes access to this view's private state.
	 */
	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(ActionView view) {
		return view.actionItem;
	}

	public static ActionGroup getActionGroup(ActionView view) {
		return view.actionGroup;
	}

	/**
	 * Reads the status of the current group, so a group must have been set first.
	 */
	public static ActionMenuData getActionMenuData(ActionView view) {
		return view.actionGroup.status;
	}

	public static LinearLayout getFormLayout(ActionView view) {
		return view.formLayout;
	}

	public static ArrayList getFormFields(ActionView view) {
		return view.formFields;
	}

	public static ArrayList getSelectedValues(ActionView view) {
		return view.selectedValues;
	}

	public static void setCameraUri(ActionView view, Uri uri) {
		view.cameraUri = uri;
	}

	public static void setFileUri(ActionView view, Uri uri) {
		view.fileUri = uri;
	}

	public static ImagePreview getImagePreview(ActionView view) {
		return view.filePreview;
	}

	public static View getEmptyView(ActionView view) {
		return view.emptyView;
	}

	public static View getImageContainer(ActionView view) {
		return view.imageContainer;
	}

	public static Dialog getLoadingDialog(ActionView view) {
		return view.loadingDialog;
	}

	public static boolean isFormBuilt(ActionView view) {
		return view.formBuilt;
	}

	/**
	 * The Boolean parameter is unboxed, so passing null throws NullPointerException.
	 */
	public static void setFormBuilt(ActionView view, Boolean built) {
		view.formBuilt = built;
	}

	public static boolean hasPendingResult(ActionView view) {
		return view.pendingResult;
	}

	public static void setPendingResult(ActionView view, Boolean pending) {
		view.pendingResult = pending;
	}

	public static int getPendingRequestCode(ActionView view) {
		return view.pendingRequestCode;
	}

	public static void setPendingRequestCode(ActionView view, int code) {
		view.pendingRequestCode = code;
	}

	public static int getPendingResultCode(ActionView view) {
		return view.pendingResultCode;
	}

	public static void setPendingResultCode(ActionView view, int code) {
		view.pendingResultCode = code;
	}

	public static Intent getPendingResultData(ActionView view) {
		return view.pendingResultData;
	}

	public static void setPendingResultData(ActionView view, Intent data) {
		view.pendingResultData = data;
	}
}
