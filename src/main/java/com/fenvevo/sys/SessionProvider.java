/*
 * Stores session tokens in one static Guava cache and hashes passwords with a configured salt.
 * init builds the cache from the configured timeout. create, invalidate and isValid all use that
 * shared cache, so init must run before any of them.
 */
package com.fenvevo.sys;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.fenvevo.base.config.ConfigSysProperties;
import com.fenvevo.sys.user.SysUser;

import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.DigestUtils;
import org.springframework.util.StringUtils;

/**
 * 会话提供器
 * @Package com.fenvevo.sys
 */

@Component
public class SessionProvider {
	@Autowired
	ConfigSysProperties config;
	static Cache<Object, Object> cb = null;
	@PostConstruct
	public void init() {
		// Keeps at most 30,000 entries. An entry expires once the timeout, in minutes, passes with
		// no read or write of it. getIfPresent in isValid counts as a read, so each check keeps a
		// live token alive.
		cb = CacheBuilder.newBuilder().maximumSize(30_000).expireAfterAccess(config.getSessionTimeout(), TimeUnit.MINUTES).build();
	}

	/**
	 * 密码加密
	 * @param sysUser
	 */
	public void encrypt(SysUser sysUser) {
		String password = sysUser.getPassword();
		sysUser.setPassword(encrypt(password));
	}

	/**
	 * 加密并加盐
	 * @param plainText
	 * @return
	 */
	public String encrypt(String plainText) {
		if (StringUtils.isEmpty(plainText)) return "";
		// Returns the hex MD5 of the text with the salt appended: text "abc" and salt "s" hash
		// "abcs". Null or empty text gives an empty string instead of a hash.
		return DigestUtils.md5DigestAsHex((plainText + config.getSalt()).getBytes());
	}

	/**
	 * 创建SessionToken
	 */
	public void create(Object key, Object value) {
		cb.put(key, value);
	}

	/**
	 * SessionToken置为无效
	 * @param key
	 */
	public void invalidate(Object key) {
		if (key == null) return;
		cb.invalidate(key);
	}

	/**
	 * 判断SessionToken是否有效
	 */
	public final boolean isValid(Object key) {
		if (key == null) return false;
		Object ifPresent = cb.getIfPresent(key);
		if (ifPresent == null) return false;
		return true;
	}

}
