package app.state;

import app.literal.LiteralValue;
import app.symbol.SymbolId;
import app.symbol.SymbolName;

/**
 * Counterpart to StateCallback: binds, stores and transfers values by symbol name, finds callbacks
 * by name and derives handlers from an id and name.
 */
public interface StateHandler {
    void onBind(SymbolName name, LiteralValue value);
    void reset();

    StateCallback find(SymbolName name);
    void transfer(SymbolName name, SymbolId id, SymbolName entry);

    void store(SymbolName name, Object value);

    StateHandler withDefault(SymbolId id, SymbolName name);

}
