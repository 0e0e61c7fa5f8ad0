package ru.valnovia.apps.viju;

import java.io.IOException;

public abstract class TypedWriter <T extends Object> extends SharedStatement {
    
    public TypedWriter(final Database writer) {
        super(writer);
    }
    
    public final void write(final T src) throws IOException {
    	final StatementExecutor s = acquire();
    	try {
    		writeBody(s, src);
    		s.execute();
    	} catch (Throwable e) {
    		release(s);
    		throw e;
    	}
    	// after a successful write the shared statement is free again
    	if (s == statement) {
    		locked.set(false);
    	}
    }
    
    /**
     * Subclasses implement writing logic here
     */
    public abstract void writeBody(final StatementExecutor s, final T src) throws IOException;
    
}
