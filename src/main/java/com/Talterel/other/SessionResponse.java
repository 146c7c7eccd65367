/*
 * Reply that reads nothing beyond the error code, since it keeps the base parse.
 */
package com.Talterel.other;

public class SessionResponse extends ApiResponse {
}
