/*
 * Servlet filter that reads the token header. Requests without one pass straight through, while a
 * token that SessionProvider rejects is forwarded server-side to /timeout and goes no further down
 * the chain.
 */
package com.fenvevo.sys;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 请求过滤：带有已失效token的请求转到/timeout，其余请求放行
 */
@Component
public class RequestFilter implements Filter {

    @Autowired
    SessionProvider sessionProvider;

    public static String getToken(HttpServletRequest request) {
        return request.getHeader("token");
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        // The cast assumes HTTP requests; any other ServletRequest type throws ClassCastException.
        String token = getToken((HttpServletRequest) request);
        if (token != null && !sessionProvider.isValid(token)) {
            request.getRequestDispatcher("/timeout").forward(request, response);
            // Returning here skips chain.doFilter, so the original target never runs.
            return;
        }
        chain.doFilter(request, response);
    }
}
