package app.log;

/**
 * 广告 SDK 的日志，即 Logger
 */
public class AdLogger extends Logger {
}
