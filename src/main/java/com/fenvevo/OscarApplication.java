/*
 * Starts the Spring Boot application and registers a RestTemplate bean for injection. The static
 * block runs when the class loads, before main, so the JAAS login-config property is already set
 * when Kafka clients log in.
 */
package com.fenvevo;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.web.client.RestTemplate;

@SpringBootApplication
public class OscarApplication {

	public static void main(String[] args) {
		SpringApplication.run(OscarApplication.class, args);
	}

	@Bean
	public RestTemplate restTemplate() {
		return new RestTemplate();
	}

	static {
		// 配置kafka登录认证
		System.setProperty("java.security.auth.login.config","D:\\IdeaProjects\\private_job\\2019\\oscar\\java\\src\\main\\resources\\kafka_client_jaas.conf");
	}

}
