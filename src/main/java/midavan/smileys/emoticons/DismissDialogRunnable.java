/*
 * Closes a ShareImageTask's progress dialog two seconds after sharing, swallowing any exception
 * dismiss throws.
 */
package midavan.smileys.emoticons;

class DismissDialogRunnable implements Runnable {
	final ShareImageTask task;

	DismissDialogRunnable(ShareImageTask task) {
		this.task = task;
	}


		@Override
		public void run() {
			try{
			task.progressDialog.dismiss();		
			}catch(Exception ex){
				
			}

		}

	}
