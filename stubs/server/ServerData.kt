// Stands in for the data of the backend, the meal plan service and the install tracker: what the replacement server (ServerMain.kt) answers from
package server

/** Exercises of the content DB (src/main/sql/female-database.sql): id to repeat type. */
val EXERCISES = mapOf(1 to "REPEATS", 2 to "REPEATS", 3 to "HOLDING", 4 to "EACH_LEG", 5 to "REPEATS", 6 to "TIME", 7 to "REPEATS", 8 to "EACH_SIDE", 9 to "TIME")

/**
 * The content DB's workouts as its SQL makes them: programs 1..32, days 0..9, four exercises a
 * day, every fourth day a rest day holding the one rest exercise (9); row i has workout id i + 1.
 * Each row: program, day, sequence, exercise, repeats from, sets (repeats to is 0).
 */
val WORKOUTS = (1..32).flatMap { p ->
    (0..9).flatMap { d ->
        (1..if (d % 4 == 3) 1 else 4).map { s ->
            val e = if (d % 4 == 3) 9 else (p + d + s) % 8 + 1
            listOf(p, d, s, e, if (EXERCISES[e] == "TIME" || EXERCISES[e] == "HOLDING") 30 else 10 + d % 3 * 2, 1 + s % 2)
        }
    }
}

/** Leaderboard: app name finished-days. More than one page of 20 for "newwomen". */
val LEADERS = """
newwomen Anna 41
newwomen Maria 38
newwomen Olga 36
newwomen Emma 33
newwomen Sofia 31
newwomen Lena 30
newwomen Mia 28
newwomen Julia 27
newwomen Nina 25
newwomen Clara 24
newwomen Eva 22
newwomen Ida 21
newwomen Lina 19
newwomen Rosa 18
newwomen Vera 16
newwomen Alma 15
newwomen Greta 13
newwomen Hanna 12
newwomen Iris 10
newwomen Jana 9
newwomen Kira 7
newwomen Lara 5
newwomen Mila 2
stretching Zoe 50
""".trim().lines().map { it.split(' ') }

/** Music list: id and name; the file is media/music/<id>.mp3 on this server. */
val MUSIC = listOf(1L to "Morning Run", 2L to "Easy Flow", 3L to "Power Beat")

/** Weeks of the meal plan. */
const val WEEKS = 3

/** Meal types of each day, in order: short name (meals are tracked by it) | English | German. */
val MEAL_TYPES = listOf("B|Breakfast|Frühstück", "L|Lunch|Mittagessen", "D|Dinner|Abendessen").map { it.split('|') }

/** Recipes: type | English | German | kcal | fats | proteins | carbohydrates | minutes | complexity | ingredients | steps | tags (lists split by ;). */
val RECIPES = """
B|Oat porridge with berries|Haferbrei mit Beeren|320|8|11|52|10|easy|Oats 60 g;Milk 200 ml;Berries 80 g|Boil the milk;Stir in the oats;Top with berries|vegetarian
B|Omelette with spinach|Omelett mit Spinat|280|19|20|4|12|easy|Eggs 2;Spinach 50 g;Olive oil 5 ml|Beat the eggs;Fry with the spinach|low carb
L|Chicken and rice bowl|Hähnchen-Reis-Schüssel|520|12|38|60|25|medium|Chicken breast 150 g;Rice 70 g;Broccoli 100 g|Cook the rice;Grill the chicken;Steam the broccoli|high protein
L|Lentil soup|Linsensuppe|410|9|22|58|35|medium|Red lentils 80 g;Carrot 1;Onion 1|Fry the onion;Add lentils and water;Simmer 25 minutes|vegan
D|Baked salmon with vegetables|Lachs mit Gemüse|450|24|34|18|30|medium|Salmon 150 g;Zucchini 1;Lemon 1/2|Slice the vegetables;Bake everything 20 minutes|omega 3
D|Greek salad|Griechischer Salat|300|22|9|14|10|easy|Tomato 2;Cucumber 1;Feta 50 g|Chop the vegetables;Add the feta|vegetarian
""".trim().lines().map { it.split('|') }
