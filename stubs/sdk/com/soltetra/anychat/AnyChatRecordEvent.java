// Stand-in for the AnyChat video-chat SDK's AnyChatRecordEvent: the SDK reports a finished
// recording (StreamRecordCtrlEx) and a finished snapshot (SnapShot) to the screen that registered
// itself with SetRecordSnapShotEvent.
package com.soltetra.anychat;

public interface AnyChatRecordEvent {
    void OnAnyChatRecordEvent(int dwUserId, int dwErrorCode, String lpFileName, int dwElapse, int dwFlags, int dwParam, String lpUserStr);

    void OnAnyChatSnapShotEvent(int dwUserId, int dwErrorCode, String lpFileName, int dwFlags, int dwParam, String lpUserStr);
}
