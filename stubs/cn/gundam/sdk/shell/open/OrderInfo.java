// Stand-in for the UC game SDK's OrderInfo: the order that the pay screen made.
package cn.gundam.sdk.shell.open;

public class OrderInfo {
}
