/*
 * Base for a task's callback: onResponse receives the error code and the typed reply, which may be
 * null.
 */
package com.Talterel.webservice;

/**
 * Receives a task's result on the main thread; what is the response's error code.
 */
public abstract class WebServiceListener<T> {
	public abstract void onResponse(int what, T response);
}
