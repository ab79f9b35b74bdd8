/*
 * Contract for a chainable step that maps an input to a nullable result and can be reset.
 */
package ad.pipeline;

import androidx.annotation.Nullable;

public interface PipelineStage<ExecuteInput, ExecuteResult> {

    /**
     * 设置下一步
     */
    void setNext(@Nullable PipelineStage<?, ?> stage);


    /**
     * 执行
     */
    @Nullable
    ExecuteResult execute(ExecuteInput input);

    /**
     * 重置
     */
    void reset();
}
