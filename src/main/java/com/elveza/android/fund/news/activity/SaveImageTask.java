/*
 * Background step of image saving: gets the file for the viewer's current image URL through
 * ImageLoader, then hands it to SaveImageResultTask on the UI thread.
 */
package com.elveza.android.fund.news.activity;

import java.io.File;

import com.elveza.android.fund.util.ImageLoader;

class SaveImageTask implements Runnable
{
	final SaveImageClickListener owner;
	
	SaveImageTask(SaveImageClickListener listener)
	{
		 owner = listener;
	}
	
	public void run()
	{
		final File imageFile = ImageLoader.getImageFile(owner.owner, 
				owner.owner.imageUrls.get(owner.owner.currentPos));
		owner.owner.runOnUiThread(new SaveImageResultTask(this, imageFile));
	}
}
