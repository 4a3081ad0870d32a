/*
 * Lazily builds one Jedis-backed string Redis template on the first call and returns that same
 * instance to every later caller; the lock stops two threads from each building one, and host and
 * port come from JVM system properties.
 */
package com.ai.bmg.metadata.redis;

import org.springframework.data.redis.connection.RedisStandaloneConfiguration;
import org.springframework.data.redis.connection.jedis.JedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;

public class RedisTemplateHelper {
	private static RedisTemplate redisTemplate;

	// One shared template of plain strings, for the server at redis.host:redis.port
	public static synchronized RedisTemplate getRedisTemplate() {
		if (redisTemplate == null) {
			JedisConnectionFactory factory = new JedisConnectionFactory(new RedisStandaloneConfiguration(
					System.getProperty("redis.host", "localhost"), Integer.getInteger("redis.port", 6379)));
			// Initializes the factory from its configuration before the template is given it.
			factory.afterPropertiesSet();
			redisTemplate = new StringRedisTemplate(factory);
		}
		return redisTemplate;
	}
}
