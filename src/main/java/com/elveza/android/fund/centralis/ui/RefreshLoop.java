/*
 * Background loop that calls StockIndexView.tick every 70 ms until the view's refreshing flag
 * becomes false.
 */
package com.elveza.android.fund.centralis.ui;

class RefreshLoop
  implements Runnable
{
  RefreshLoop(StockIndexView indexView)
  {
	view = indexView;
  }


  @Override
  public void run() {
	  while(view.refreshing){
		  view.tick();
		  try{                                             
			  Thread.sleep(70L);
			}catch(InterruptedException e){
			// Restores the interrupt flag, but the loop keeps running while refreshing stays true.
			Thread.currentThread().interrupt();
		  }
		  
	  }                                                      
	   
  }
  final StockIndexView view;
}
