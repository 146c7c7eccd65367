/*
 * Recovers from an expired session. sendRequest treats error code 2 as expiry and marks the
 * session invalid. refreshSession then fetches a new session through a user info request, and the
 * original request is resent once. While the flag is false, enqueue parks tasks in
 * pendingRequests, and a successful refresh drains them in arrival order. The flag, the queue and
 * retryCount are static and shared by all threads: refreshSession runs under the class lock and
 * queue access under the queue's lock.
 */
package com.Talterel.other;

import android.content.Context;
import android.content.SharedPreferences;

import com.Talterel.DianJinPlatform;

import java.util.LinkedList;
import java.util.Queue;

public class RequestHelper {


    /** ========= Session 处理 ============ */
    private static volatile boolean sessionValid = true;
    public static Queue<Task> pendingRequests = new LinkedList<Task>();


    /**
     * If the refresh fails, the original response, still carrying code 2, is returned;
     * refreshSession has already set the flag back to true on every failure path.
     */
    public static ApiResponse sendRequest(ApiRequest request, ApiResponse response) {
        //凭据失效时重新获取凭据
        if (2 == response.getErrorCode()) {
            sessionValid = false;//标记凭据失效
            //获取新凭据
            if (refreshSession()) {
                //再次发送请求
                response = retryRequest(request, response);
                sessionValid = true;
            }
        }
        return response;
    }

    public static <T> void enqueue(Task<T> task) {//如果session过期，请求便要等待
        synchronized (pendingRequests) {
            if (sessionValid) {
                task.execute();//直接执行任务
            } else {
                pendingRequests.add(task);//入队
            }
        }
    }


    private static int retryCount;

    /** 获取新凭据*/
    private synchronized static boolean refreshSession() {
        if (!sessionValid) {//凭据是否有效判断
            SessionState.getInstance().sessionKey = KeyGenerator.generate();
            UserInfoResponse sessionIdResponse = (UserInfoResponse) ApiRequests.requestUserInfo();
            Logger.debug("RequestHelper", "sessionIdResponse.getResponErrorCode()" + sessionIdResponse.getErrorCode());
            switch (sessionIdResponse.getErrorCode()) {
                case 0:
                    Logger.debug("fetchSessionId finish!");
                    retryCount = 0;
                    flushPendingRequests();//取出之前请求的任务使用新凭据执行
                    return true;
                case 1001:
                    if (retryCount < 5) {
                        retryCount++;
                        savePublicKey();//保存新凭据的公钥
                        return refreshSession();//重新获取新凭据
                    } else {
                        retryCount = 0;
                        sessionValid = true;//恢复凭据有效标记
                        Logger.error("fetchSessionId fail 5 times! error:" + sessionIdResponse.getErrorCode());
                        return false;
                    }
                default:
                    sessionValid = true;//恢复凭据有效标记
                    Logger.warn("RequestHelper", "requestSessionId errorCode=" + sessionIdResponse.getErrorCode());
                    return false;
            }
        }
        return true;
    }

    /**
     * Resends the same request object and keeps the first response's runtime class, e.g. a
     * BalanceResponse retry yields a BalanceResponse.
     */
    private static ApiResponse retryRequest(ApiRequest request, ApiResponse response) {
        return ResponseFactory.execute(request, response.getClass());
    }

    private static void savePublicKey() {
        SharedPreferences sp = DianJinPlatform.sContext.getSharedPreferences("publickey",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("key", SessionState.getInstance().publicKey);
        editor.commit();

        Logger.debug("savePublicKey Key=" + SessionState.getInstance().publicKey);
    }

    /**
     * Queued tasks run on the refreshing thread while it still holds the refreshSession lock. The
     * session is marked valid under the queue's lock, so no task is queued after the flush.
     */
    private static void flushPendingRequests() {
        synchronized (pendingRequests) {
            sessionValid = true;
            while (!pendingRequests.isEmpty()) {
                Task task = pendingRequests.poll();
                task.execute();
            }
        }
    }

}
