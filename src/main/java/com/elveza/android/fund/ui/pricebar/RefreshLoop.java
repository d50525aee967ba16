/*
 * Background loop that calls the bar's tick about every 70 ms until stopRefresh clears the
 * refreshing flag; tick requests new quotes on every hundredth call.
 */
package com.elveza.android.fund.ui.pricebar;

 class RefreshLoop implements Runnable
    {
	 final StockInfoBar bar;
	 RefreshLoop(StockInfoBar stockInfoBar) {
		 this.bar = stockInfoBar;
	 }

        @Override
        public void run()
        {
            while (bar.refreshing)
            {
                // 依次执行循环
                bar.tick();
                try
                {
                    Thread.sleep(70);
                }
                catch (InterruptedException e)
                {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
