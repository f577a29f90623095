/*
 * Sets its own fixed layout as content on creation; besides that it holds independent public
 * methods with no shared state: static greeting printers, current-time getters, methods that
 * always throw a wrapped exception, clock comparisons and empty loops.
 */
package gyjf.ppztbz.com.ui.filler;

import android.app.Activity;
import android.os.Bundle;

import gyjf.ppztbz.com.R;

import java.util.Date;

/**
 * Filler activity that only shows its layout; the other methods are trivial stand-alone helpers.
 */
public class SpareActivity extends Activity {
    /**
     * Writes a fixed line to standard output and ignores args; the ten sayHello methods after it
     * behave the same.
     */
    public static void sayHelloF(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloG(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloH(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloI(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloJ(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloK(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloL(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloM(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloN(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloO(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Last greeting printer; as a static method it can be called without creating the activity.
     */
    public static void sayHelloP(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Reads the clock once, then again inside each condition; because the equality test takes its
     * own reading, a clock step between the tests can send control to the final branch.
     */
    public void checkClockMonotonicD() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            // Reached only when the wall clock moved backwards after t1 was taken.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockMonotonicE() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a fresh Date for the current moment; callers may change it without affecting later
     * calls.
     */
    public Date getCurrentDateI() {
        return new Date();
    }

    public Date getCurrentDateJ() {
        return new Date();
    }

    /**
     * Throws a checked Exception and converts it at once into an unchecked RuntimeException with
     * the original as cause, so the method can never complete normally.
     */
    public void throwWrappedFailureH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockMonotonicF() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateK() {
        return new Date();
    }

    /**
     * Calls super.onCreate before anything else, as Android requires of every override, then
     * installs this activity's fixed layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ic_gyjf_ppztbz_com_ui_bhfrzx23_activity_anvqxib34);
    }

    public Date getCurrentDateL() {
        return new Date();
    }

    public void throwWrappedFailureI() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateM() {
        return new Date();
    }

    /**
     * Same wrap-and-rethrow as throwWrappedFailureH; the cause message is always Failed.
     */
    public void throwWrappedFailureJ() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateN() {
        return new Date();
    }

    public void checkClockMonotonicG() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Identical to checkClockMonotonicD; exactly one of the three messages is printed per call.
     */
    public void checkClockMonotonicH() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateO() {
        return new Date();
    }

    /**
     * Equivalent to getCurrentDateI; results taken in the same millisecond compare equal through
     * Date.equals.
     */
    public Date getCurrentDateP() {
        return new Date();
    }

    /**
     * Runs ten empty iterations and returns; no field, argument or result is involved.
     */
    public void spinLoopK() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopL() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopM() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopN() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopO() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Last of the empty loops, with the same fixed bound of 10 as spinLoopK.
     */
    public void spinLoopP() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
