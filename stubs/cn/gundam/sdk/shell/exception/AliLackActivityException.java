// Stand-in for the UC game SDK's AliLackActivityException.
package cn.gundam.sdk.shell.exception;

public class AliLackActivityException extends Exception {
}
