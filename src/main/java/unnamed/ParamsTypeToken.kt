package unnamed

import com.google.gson.reflect.TypeToken

/** The type of the remote "extra params" object. */
class ParamsTypeToken : TypeToken<HashMap<String, Any>>()
