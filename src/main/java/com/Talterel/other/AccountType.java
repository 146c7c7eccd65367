/*
 * Account kinds a balance request can name; BalanceRequest sends the chosen constant's name.
 */
package com.Talterel.other;

/**
 * 账户类型
 */
public enum AccountType {
	DEFAULT
}
