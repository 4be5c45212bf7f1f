/*
 * A single-method callback that receives a non-null StateT value, so a lambda can implement it.
 */
package app.state.listener;

import androidx.annotation.NonNull;

public interface StateConsumer<StateT> {
    
    void accept(@NonNull StateT s);
}
