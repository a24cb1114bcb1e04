/*
 * Declares a builder contract whose setters each return a BaseBuilder, with self() fixed to return
 * this builder.
 */
package teldeza

public abstract class BaseBuilder : PathBase() {

    final override fun self(): BaseBuilder = this

    public abstract fun setConfig(config: Annotations): BaseBuilder

    public abstract fun setEnabled(enabled: Boolean): BaseBuilder

    public abstract fun setOptions(options: BuilderOptions): BaseBuilder
}
