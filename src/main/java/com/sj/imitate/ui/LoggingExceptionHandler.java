/*
 * Handles any uncaught exception by printing only its localized message to standard output, with
 * no stack trace.
 */
package com.sj.imitate.ui;

final class LoggingExceptionHandler implements Thread.UncaughtExceptionHandler {

	LoggingExceptionHandler(PractiseWriteView view) {
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable ex) {
		System.out.println(ex.getLocalizedMessage());
	}
}
