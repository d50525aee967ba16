/*
 * Holds PtrHandler instances in a singly linked chain and forwards each pull-to-refresh callback
 * to every handler in insertion order, so the chain can stand in wherever one handler is expected.
 * The head node, obtained from create(), may start empty; add() fills the head first and then
 * appends new nodes at the tail. All nodes share the same frame and arguments passed to the head's
 * callback.
 */
package com.elveza.android.fund.ui.ptrviews;

import com.elveza.android.fund.ui.ptrviews.state.PullState;

class ChainHandler implements PtrHandler {

    /**
     * Handler held by this node; only the head can be null, and only before the first add().
     */
    private PtrHandler handler;
    /**
     * Next node in the chain, or null at the tail.
     */
    private ChainHandler next;

    /**
     * Compares by identity, so an equal but distinct handler object still counts as new.
     */
    private boolean contains(PtrHandler handler) {
        return this.handler != null && this.handler == handler;
    }

    private ChainHandler() {
    }

    public boolean hasHandler() {
        return (handler != null);
    }

    private PtrHandler getHandler() {
        return handler;
    }

    /**
     * Ignores null arguments; otherwise walks from the given node to the tail and stops early if
     * the handler is already present, so each handler is held once.
     */
    public static void add(ChainHandler currentChain, PtrHandler handler) {
        if (handler == null || currentChain == null) {
            return;
        }
        // An empty head is filled directly without scanning, since add() never leaves an empty
        // node behind it.
        if (currentChain.handler == null) {
            currentChain.handler = handler;
        } else {
            while (true) {
                if (currentChain.contains(handler)) {
                    break;
                }

                if (currentChain.next == null) {
                    currentChain.next = new ChainHandler();
                    currentChain.next.handler = handler;
                    break;
                }

                currentChain = currentChain.next;
            }
        }
    }

    public static ChainHandler create() {
        return new ChainHandler();
    }

    @Override
    public void onPrepare(PtrFrame frame) {
        ChainHandler currentChain = this;
        do {
            PtrHandler ptrHandler = currentChain.getHandler();
            if (ptrHandler != null) {
                ptrHandler.onPrepare(frame);
            }
            currentChain = currentChain.next;
        } while (currentChain != null);
    }

    @Override
    public void onRelease(PtrFrame frame) {
        ChainHandler currentChain = this;
        // Unlike the other callbacks, the whole dispatch is skipped when the head node holds no
        // handler.
        if (hasHandler()) {
            do {
                PtrHandler ptrHandler = currentChain.getHandler();
                if (ptrHandler != null) {
                    ptrHandler.onRelease(frame);
                }
                currentChain = currentChain.next;
            } while (currentChain != null);
        }
    }

    @Override
    public void onReset(PtrFrame frame) {
        ChainHandler currentChain = this;
        do {
            PtrHandler ptrHandler = currentChain.getHandler();
            if (ptrHandler != null) {
                ptrHandler.onReset(frame);
            }
            currentChain = currentChain.next;
        } while (currentChain != null);
    }

    @Override
    public void onComplete(PtrFrame frame) {
        ChainHandler currentChain = this;
        do {
            PtrHandler ptrHandler = currentChain.getHandler();
            if (ptrHandler != null) {
                ptrHandler.onComplete(frame);
            }
            currentChain = currentChain.next;
        } while (currentChain != null);
    }

    @Override
    public void onUpdate(PtrFrame frame, boolean isUnderTouch, byte status, PullState ptrState) {
        ChainHandler currentChain = this;
        do {
            PtrHandler ptrHandler = currentChain.getHandler();
            if (ptrHandler != null) {
                ptrHandler.onUpdate(frame, isUnderTouch, status, ptrState);
            }
            currentChain = currentChain.next;
        } while (currentChain != null);
    }
}
