/*
 * An ApiResponse subtype with no fields or parsing of its own.
 */
package com.Talterel.other;

public class WithdrawResponse extends ApiResponse {
}
