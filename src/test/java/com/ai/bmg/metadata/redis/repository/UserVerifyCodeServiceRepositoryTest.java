/*
 * Exercises the verify-code repository: a second write replaces the first, a code lasts for its
 * given seconds, and deleting twice raises nothing. Each test uses its own key, so no test reads
 * another's code.
 */
package com.ai.bmg.metadata.redis.repository;

import static org.junit.Assert.*;

import org.junit.Test;

public class UserVerifyCodeServiceRepositoryTest {
	private UserVerifyCodeServiceRepository repository = new UserVerifyCodeServiceRepository();

	@Test
	public void setReplacesAndGetReadsBack() {
		repository.setVerifyCode("set@test", "111", 60);
		repository.setVerifyCode("set@test", "222", 60);
		assertEquals("222", repository.getVerifyCode("set@test"));
	}

	@Test
	public void codeExpiresAfterLiveTimeInSeconds() throws Exception {
		repository.setVerifyCode("expire@test", "333", 1);
		Thread.sleep(500);
		// At 0.5 s the code with a 1-second lifetime is still readable.
		assertEquals("333", repository.getVerifyCode("expire@test"));
		Thread.sleep(1000);
		// By about 1.5 s it has expired and reads back as null.
		assertNull(repository.getVerifyCode("expire@test"));
	}

	@Test
	public void deleteRemovesAndRepeatsHarmlessly() {
		repository.setVerifyCode("delete@test", "444", 60);
		repository.deleteVerifyCode("delete@test");
		// This delete finds no key and must still not throw.
		repository.deleteVerifyCode("delete@test");
		assertNull(repository.getVerifyCode("delete@test"));
	}
}
