package unnamed;

/**
 * Posted by the submit button: sends the order cart on a worker thread.
 */
final class CartSubmitRunnable implements Runnable {
	final CartSubmitClickListener listener;

	CartSubmitRunnable(CartSubmitClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		new Thread(new CartSubmitTask(this)).start();
	}
}
