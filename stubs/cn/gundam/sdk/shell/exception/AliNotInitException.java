// Stand-in for the UC game SDK's AliNotInitException.
package cn.gundam.sdk.shell.exception;

public class AliNotInitException extends Exception {
}
