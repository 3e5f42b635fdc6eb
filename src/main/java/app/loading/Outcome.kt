package app.loading

/**
 * 値または例外を保持する結果オブジェクトです．
 *
 * @property M 値の型です．
 * @property origin オリジンです．
 * @property value 値です．
 * @property error 例外です．
 * @property isSuccess 処理に成功した場合は `true` を，
 * 処理に失敗した場合は `false` を返します．
 * @property isFailure 処理に失敗した場合は `true` を，
 * 処理に成功した場合は `false` を返します．
 */
data class Outcome<M>(val origin: LoadParams? = null, val value: M? = null, val error: Throwable? = null) {

    val isFailure: Boolean
        get() = error != null

    val isSuccess: Boolean
        get() = error == null

    /**
     * 例外の有無を確認し，例外がある場合は [function] を実行します．
     *
     * @param function 例外がある場合に実行される関数です．
     *
     * @return 自身を返します．
     */
    inline fun onFailure(function: (Throwable) -> Unit): Outcome<M> {
        if (isFailure) function(error!!)
        return this
    }

    /**
     * 例外がないことを確認し，例外がない場合は [function] を実行します．
     *
     * @param function 例外がない場合に実行される関数です．
     *
     * @return 自身を返します．
     */
    inline fun onSuccess(function: (M?) -> Unit): Outcome<M> {
        if (isSuccess) function(this.value)
        return this
    }

    companion object {

        /**
         * 新しい [Outcome] を構築します． ([error] は `null` です．)
         *
         * @param M 値の型です．
         * @param origin オリジンです．
         * @param value 値です．
         *
         * @return [Outcome] を返します．
         */
        fun <M> success(origin: LoadParams?, value: M?): Outcome<M> {
            return Outcome<M>(origin, value, null)
        }

        /**
         * 新しい [Outcome] を構築します． ([value] は `null` です．)
         *
         * @param M 値の型です．
         * @param origin オリジンです．
         * @param error 例外です．
         *
         * @return [Outcome] を返します．
         */
        fun <M> failure(origin: LoadParams?, error: Throwable): Outcome<M> {
            return Outcome(origin, null, error)
        }

        /**
         * 新しい [Outcome] を構築します．
         * ([origin] および [value] は `null` です．)
         *
         * @param M 値の型です．
         * @param error 例外です．
         *
         * @return [Outcome] を返します．
         */
        fun <M> failure(error: Throwable): Outcome<M> {
            return Outcome(null, null, error)
        }

        /**
         * 新しい [Outcome] を構築します．
         * ([origin] および [error] は `null` です．)
         *
         * @param M 値の型です．
         * @param value 値です．
         *
         * @return [Outcome] を返します．
         */
        fun <M> ofValue(value: M?): Outcome<M> {
            return Outcome(null, value, null)
        }
    }
}
