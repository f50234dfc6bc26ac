/*
 * An empty settings object; ScanApplication passes a new instance to SdkInitializer at startup.
 */
package com.obraren.tool.bucket;

public class SdkConfig {
}
