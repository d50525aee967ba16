// Stand-in for the far end of the AnyChat video-chat service: its server (connections, logins,
// rooms) and the agent (坐席) who witnesses the video. Nothing here goes over a network; it is a
// plain simulation in this process that AnyChatCoreSDK drives with the calls the app makes.
package com.soltetra.anychat;

import java.util.HashMap;
import java.util.Map;

/**
 * The service's side of one session: Login gives a user id (the same name keeps its id), a refused
 * login an error code; EnterRoom puts the user in the room and the waiting agent joins that room
 * after the user, and leaves it when the user leaves or logs out. The agent sends no command: the
 * app's screens handle none (the user takes the photo and the recording with the screen's buttons).
 */
final class AnyChatAgentRoom {
    /** The agent's user id. */
    static final int AGENT_USER_ID = 9001;
    /** Login error: no user name. */
    static final int ERROR_CERTIFY_FAIL = 200;

    private final Map<String, Integer> userIds = new HashMap<String, Integer>();
    private int nextUserId = 1001;
    private int userId = -1;
    private int roomId = -1;
    private boolean agentInRoom;

    /** Answers a login: the user's id, or a negative error code. */
    synchronized int login(String userName, String password) {
        if (userName == null || userName.length() == 0) {
            return -ERROR_CERTIFY_FAIL;
        }
        Integer id = userIds.get(userName);
        if (id == null) {
            id = nextUserId++;
            userIds.put(userName, id);
        }
        userId = id;
        return id;
    }

    synchronized boolean loggedIn() {
        return userId > 0;
    }

    synchronized int userId() {
        return userId;
    }

    /** The user enters the room; returns the number of users then in it (the user alone). */
    synchronized int enter(int room) {
        roomId = room;
        agentInRoom = false;
        return 1;
    }

    synchronized boolean inRoom() {
        return roomId > 0;
    }

    /** The agent joins the user's room: true when it was not there yet. */
    synchronized boolean agentJoins(int room) {
        if (roomId != room || agentInRoom) {
            return false;
        }
        agentInRoom = true;
        return true;
    }

    synchronized void leave() {
        roomId = -1;
        agentInRoom = false;
    }

    synchronized void logout() {
        leave();
        userId = -1;
    }
}
