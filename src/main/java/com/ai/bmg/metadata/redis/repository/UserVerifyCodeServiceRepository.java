/*
 * Keeps one verification code per mail value in Redis, under a key made of a fixed prefix followed
 * by the mail string. Setting a code replaces any existing one and gives it a time-to-live in
 * seconds. Reading returns the stored string. Deleting removes the key only when it exists.
 */
package com.ai.bmg.metadata.redis.repository;

import com.ai.bmg.metadata.redis.RedisTemplateHelper;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Repository;

@Repository("UserVerifyCodeServiceRepository")
public class UserVerifyCodeServiceRepository {
	private static final Logger log = LoggerFactory.getLogger(UserVerifyCodeServiceRepository.class);
	
	private String keyNamePrefix = "BMG-FORGET-PASSWORD|";

	private RedisTemplate redisTemplate = RedisTemplateHelper.getRedisTemplate();

	public void setVerifyCode(String mail,String verifyCode,long liveTime) {
		String keyName = keyNamePrefix + mail;
		boolean keyExist = redisTemplate.hasKey(keyName);
		if (keyExist)
			redisTemplate.delete(keyName);
		
		// liveTime is read as seconds; once it passes, Redis drops the key, so a later read gets
		// null.
		redisTemplate.opsForValue().set(keyName, verifyCode, liveTime, TimeUnit.SECONDS);
	}
	
	public String getVerifyCode(String mail) {
		String keyName = keyNamePrefix + mail;
		boolean keyExist = redisTemplate.hasKey(keyName);
		
		if (keyExist) {
			long expireTime = redisTemplate.getExpire(keyName, TimeUnit.SECONDS);
		}
		
		return (String) redisTemplate.opsForValue().get(keyName);
	}
	
	public void deleteVerifyCode(String mail) {
		String keyName = keyNamePrefix + mail;
		boolean keyExist = redisTemplate.hasKey(keyName);
		
		if (keyExist)
			redisTemplate.delete(keyName);
	}
}
