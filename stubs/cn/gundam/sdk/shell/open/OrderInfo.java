// Stand-in for the UC game SDK's OrderInfo: the order that the pay screen made.
package cn.gundam.sdk.shell.open;

public class OrderInfo {
	public final String cpOrderId;
	public final String amount;

	public OrderInfo(String cpOrderId, String amount) {
		this.cpOrderId = cpOrderId;
		this.amount = amount;
	}
}
