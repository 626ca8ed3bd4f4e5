package app.state;

import app.literal.LiteralValue;
import app.symbol.SymbolId;
import app.symbol.SymbolName;

/**
 * Callback contract for literal values and symbol bindings, with start and stop hooks and a
 * StateHandler factory taking a symbol id.
 */
public interface StateCallback {
    void update(LiteralValue value);
    void attach(SymbolId id, SymbolName name);
    void onStart(Object value);
    void stop();

    StateHandler createHandler(SymbolId id);

}
