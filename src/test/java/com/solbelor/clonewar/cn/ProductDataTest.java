/*
 * Checks the three FromJson parsers. Each copies named fields from JSON, and malformed JSON yields
 * an object with default values instead of an exception.
 */
package com.solbelor.clonewar.cn;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProductDataTest {

	@Test
	public void payloadsReadTheirFields() {
		UCProductData uc = UCProductData.FromJson("{\"callbackInfo\":\"cb\",\"amount\":\"6.00\",\"notifyUrl\":\"n\",\"cpOrderId\":\"o-1\",\"accountId\":\"a\",\"signType\":\"MD5\",\"sign\":\"s\"}");
		assertEquals("cb|6.00|n|o-1|a|MD5|s", String.join("|", uc.callbackInfo, uc.amount, uc.notifyUrl, uc.cpOrderId, uc.accountId, uc.signType, uc.sign));
		CommonProductData common = CommonProductData.FromJson("{\"orderID\":\"o-2\",\"amount\":30.5,\"productID\":\"gem60\"}");
		// Fields absent from the JSON keep their defaults: url prints as an empty string here, and
		// gem below as 0.
		assertEquals("o-2 30.5 gem60 ", common.orderID + " " + common.amount + " " + common.productID + " " + common.url);
		UserInfoData user = UserInfoData.FromJson("{\"uid\":\"42\",\"lv\":\"12\",\"serverName\":\"S3\"}");
		assertEquals("42 12 S3 0", user.uid + " " + user.lv + " " + user.serverName + " " + user.gem);
	}

	@Test
	public void malformedJsonGivesDefaults() {
		assertEquals("", UCProductData.FromJson("{bad").cpOrderId);
		// Defaults differ per type: an empty order id, an amount of exactly 1, and server S1.
		assertEquals(1, CommonProductData.FromJson("{bad").amount, 0);
		assertEquals("S1", UserInfoData.FromJson("{bad").serverName);
	}
}
