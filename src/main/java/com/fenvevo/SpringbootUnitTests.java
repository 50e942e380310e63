/*
 * Runs each subclass with SpringRunner inside a full @SpringBootTest context and prints how long
 * each test took. A single static Stopwatch is created once per class, started before each test,
 * then stopped, printed and reset after it.
 */
package com.fenvevo;

import com.google.common.base.Stopwatch;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest
public class SpringbootUnitTests {

    private static Stopwatch stopwatch;


    @BeforeClass
    public static void init() {
        System.out.println("execute only once");
        stopwatch = Stopwatch.createUnstarted();
    }

    @Before
    public void setUp() {
        System.out.println("will execute before every @Test method");
        stopwatch.start();
    }

    @After
    public void tearDown() {
        stopwatch.stop();
        System.out.println(stopwatch.elapsed(TimeUnit.MILLISECONDS) + " " + TimeUnit.MILLISECONDS.name().toLowerCase());
        // Resetting makes each printed time cover one test only; without it the elapsed time would
        // keep adding up across tests.
        stopwatch.reset();
    }

    @AfterClass
    public static void destroy() {
    }


}
