package com.elveza.android.fund.centralis.ui;

/**
 * Polls tick() every 70 ms until StockIndexView.refreshing becomes false.
 */
class RefreshLoop
  implements Runnable
{
  RefreshLoop(StockIndexView stockindexview)
  {
	view = stockindexview;
  }


  @Override
  public void run() {
	  while(view.refreshing){
		  view.tick();
		  try{                                             
			  Thread.sleep(70L);
			}catch(InterruptedException interruptedexception){
			// This re-sets the interrupt flag but does not stop the loop, which ends only through
			// refreshing.
			Thread.currentThread().interrupt();
		  }
		  
	  }                                                      
	   
  }
  final StockIndexView view;
}
