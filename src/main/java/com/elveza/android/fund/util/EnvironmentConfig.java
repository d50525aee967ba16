/*
 * Holds one named environment: its label, the shared group names and a URL table that
 * AppEnvironment reads by slot position.
 */
package com.elveza.android.fund.util;

/**
 * 环境设置
 * 
 */
public class EnvironmentConfig {

	public String[] groupNames;
	public String[] urls;
	public String name;
	final AppEnvironment owner;

	public EnvironmentConfig(AppEnvironment owner, String name,
			String[] groupNames, String[] urls) {
		this.owner = owner;
		this.name = name;
		this.groupNames = groupNames;
		this.urls = urls;
	}
}
