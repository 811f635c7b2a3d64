package unnamed;

/**
 * Posted by ImageLoadTask: shows the fetched detail in the page.
 */
final class ImageSetTask implements Runnable {
	private ImageLoadTask task;
	private DetailResponse detail;

	ImageSetTask(ImageLoadTask task, DetailResponse detail) {
		this.task = task;
		this.detail = detail;
	}

	@Override
	public final void run() {
		this.task.view.setDetail(this.detail);
	}
}
