/*
 * Sends the message when the send button is tapped, then hides the soft keyboard.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.component.MySendMessage;

public final class SendMessageClickListener implements View.OnClickListener 
{
	private MySendMessage sendMessage;
	public SendMessageClickListener(MySendMessage msg)
	{
		this.sendMessage = msg;
	}

	@Override
	public final void onClick(View view)
	{
		// With no send listener set, the click does nothing and the keyboard stays open.
		if (MySendMessage.getOnSendListener(this.sendMessage) != null)
		{
			MySendMessage.getOnSendListener(this.sendMessage).send();
			MySendMessage.getInputMethodManager(this.sendMessage).hideSoftInputFromWindow(MySendMessage.getInputView(this.sendMessage).getWindowToken(), 0);
		}
	}
}
