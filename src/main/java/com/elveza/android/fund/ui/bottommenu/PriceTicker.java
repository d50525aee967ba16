package com.elveza.android.fund.ui.bottommenu;

// ticks the owner every 70 ms until stopped
class PriceTicker implements Runnable {
    final BottomInfo owner;
    /**
     * Not volatile, so stop() on another thread may not be seen promptly by the loop.
     */
    private boolean running;

    PriceTicker(BottomInfo owner) {
        this.owner = owner;
        this.running = true;
    }

    public void stop() {
        this.running = false;
    }

    @Override
    public void run() {
        while (running) {
            owner.tick();
            try {
                Thread.sleep(70);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and ends the loop.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
